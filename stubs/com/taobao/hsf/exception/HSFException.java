// Stand-in for HSF's exception, which is not to be had here.
package com.taobao.hsf.exception;

public class HSFException extends Exception
{
    public HSFException(String message)
    {
        super(message);
    }
}

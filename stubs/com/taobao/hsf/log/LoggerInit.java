// Stand-in for HSF's logger setup, which is not to be had here.
package com.taobao.hsf.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoggerInit
{
    public static final Log LOGGER = LogFactory.getLog("HSF");
}

// Stand-in for HSF's RPC call, which is not to be had here: instead of the network,
// it calls the provider published in this JVM through HSFServiceHolderComponent.
package com.taobao.hsf.rpc.service.holder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import com.taobao.hsf.app.spring.util.HSFServiceHolderComponent;
import com.taobao.hsf.exception.HSFException;
import com.taobao.hsf.model.metadata.ServiceMetadata;

public class RPCProtocolTemplateServiceHolder
{
    private static final RPCProtocolTemplateServiceHolder SERVICE = new RPCProtocolTemplateServiceHolder();

    public static RPCProtocolTemplateServiceHolder getService()
    {
        return SERVICE;
    }

    public Object invokeWithMethodInfos(String clientName, ServiceMetadata metadata, String methodName,
                                        String[] inputTypeNames, Object[] args) throws HSFException, Exception
    {
        Object provider = HSFServiceHolderComponent.getMetadataService().provider(metadata);
        for (Method method : Class.forName(metadata.getInterfaceName()).getMethods())
        {
            Class<?>[] types = method.getParameterTypes();
            String[] typeNames = new String[types.length];
            for (int i = 0; i < types.length; i++)
            {
                typeNames[i] = types[i].getName();
            }
            if (method.getName().equals(methodName) && Arrays.equals(typeNames, inputTypeNames))
            {
                try
                {
                    return method.invoke(provider, args);
                }
                catch (InvocationTargetException e)
                {
                    if (e.getCause() instanceof Error)
                    {
                        throw (Error) e.getCause();
                    }
                    throw (Exception) e.getCause();
                }
            }
        }
        throw new HSFException("service " + metadata.getInterfaceName() + " has no method " + methodName
                               + Arrays.toString(inputTypeNames));
    }
}

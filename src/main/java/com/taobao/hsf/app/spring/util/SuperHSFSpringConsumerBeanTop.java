/*
 * Keeps one ServiceMetadata that describes a remote service, lets callers fill it in through
 * setters, registers it with init(), and then calls its methods by name through invoke(). The
 * constructor presets version "1.0.0" and group "HSF", and the setters can override both. init()
 * hands this metadata object to the metadata service's subscriber() call. Any exception from that
 * call is caught and written to the log, so init() never passes it on. Each invoke() call updates
 * the same metadata and sends the call through the RPC protocol template service under the client
 * name "DEFAULT".
 */
package com.taobao.hsf.app.spring.util;

import com.taobao.hsf.exception.HSFException;
import com.taobao.hsf.log.LoggerInit;
import com.taobao.hsf.model.metadata.ServiceMetadata;
import com.taobao.hsf.rpc.service.holder.RPCProtocolTemplateServiceHolder;

import org.apache.commons.logging.Log;

/**
 * 下层TOP服务消费辅助类
 */
public class SuperHSFSpringConsumerBeanTop
{

    // HSF引擎内部日志
    private static Log log = LoggerInit.LOGGER;

    // 服务元数据
    private ServiceMetadata metadata = new ServiceMetadata();

    /**
     * The defaults stay in place unless setVersion or setGroup is called, so these two fields are
     * never unset before init() or invoke().
     */
    public SuperHSFSpringConsumerBeanTop()
    {
        // TOP下层消费者都是默认版本和组
        metadata.setVersion("1.0.0");
        metadata.setGroup("HSF");
    }

    /**
     * 订阅服务
     */
    public void init()
    {
        try
        {
            // 订阅服务
            HSFServiceHolderComponent.getMetadataService().subscriber(metadata);
            // On success the message is logged at warn level and puts the interface name and
            // version in brackets, for example "[com.x.Foo]" and "[1.0.0]".
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("TOP成功设置对服务接口").append('[').append(metadata.getInterfaceName()).append(']');
            logBuilder.append("服务版本").append('[').append(metadata.getVersion()).append(']');
            logBuilder.append("服务的调用");
            log.warn(logBuilder.toString());
        }
        // 只记录异常，不向外抛出
        catch (Exception e)
        {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("TOP设置对接口").append('[').append(metadata.getInterfaceName()).append(']');
            logBuilder.append("版本").append('[').append(metadata.getVersion()).append(']');
            logBuilder.append("的服务的调用失败");
            log.error(logBuilder.toString(), e);
        }
    }

    /**
     * 服务调用分发
     */
    public Object invoke(String methodName, String[] inputTypeNames, Object[] args) throws HSFException, Exception
    {
        // 设置序列化类型
        metadata.addProperty("serializetype", "3");

        // The "serializetype" property is added again on every call to this shared metadata. The
        // remote result, or any exception, goes straight to the caller.
        return RPCProtocolTemplateServiceHolder.getService().invokeWithMethodInfos("DEFAULT", // 客户端启动名
                                                                                    metadata, // 服务元数据
                                                                                    methodName, // 方法名
                                                                                    inputTypeNames, // 方法输入参数类型列表
                                                                                    args);// 方法输入参数值列表
    }

    // ---------------- Set And Get ------------------//
    public void setInterfaceName(String interfaceName)
    {
        metadata.setInterfaceName(interfaceName);
    }

    public String getInterfaceName()
    {
        return metadata.getInterfaceName();
    }

    public void setVersion(String version)
    {
        metadata.setVersion(version);
    }

    public String getVersion()
    {
        return metadata.getVersion();
    }

    public void setTarget(String target)
    {
        // Null, empty or whitespace-only targets are ignored and leave any earlier target in
        // place. Other values are stored untrimmed, so " abc " keeps its spaces.
        if (target != null && !"".equals(target.trim()))
        {
            metadata.addProperty("target", target);
        }
    }

    public String getTarget()
    {
        // This returns only what a non-blank setTarget call stored.
        return metadata.getProperty("target");
    }

    public void setGroup(String group)
    {
        metadata.setGroup(group);
    }

    public String getGroup()
    {
        return metadata.getGroup();
    }

}

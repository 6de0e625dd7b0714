/*
 * Tests drive SuperHSFSpringConsumerBeanTop against the in-JVM stub registry. A provider object is
 * published under a service key, a bean is pointed at the same interface, and calls go through
 * invoke by method name and parameter type names.
 */
package com.taobao.hsf.app.spring.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

import com.taobao.hsf.exception.HSFException;
import com.taobao.hsf.model.metadata.ServiceMetadata;

public class SuperHSFSpringConsumerBeanTopTest
{
    /**
     * Publishes under version 1.0.0 and group HSF, giving the key "interface:1.0.0:HSF". The
     * registry is a static singleton, so entries outlive each test, and each test uses its own
     * interface. The bean is returned without init.
     */
    private static SuperHSFSpringConsumerBeanTop publish(String interfaceName, Object provider)
    {
        ServiceMetadata service = new ServiceMetadata();
        service.setInterfaceName(interfaceName);
        service.setVersion("1.0.0");
        service.setGroup("HSF");
        HSFServiceHolderComponent.getMetadataService().publish(service, provider);
        SuperHSFSpringConsumerBeanTop bean = new SuperHSFSpringConsumerBeanTop();
        bean.setInterfaceName(interfaceName);
        return bean;
    }

    @Test
    public void invokeReturnsWhatTheProviderComputes() throws Exception
    {
        SuperHSFSpringConsumerBeanTop bean = publish("java.util.List", new ArrayList<String>(Arrays.asList("a", "b")));
        bean.init();
        assertEquals(2, bean.invoke("size", new String[0], new Object[0]));
        // Type names must equal Class.getName, so List.get(int) is named "int", not
        // "java.lang.Integer".
        assertEquals("b", bean.invoke("get", new String[] { "int" }, new Object[] { 1 }));
    }

    @Test(expected = HSFException.class)
    public void invokeWithoutInitIsRefused() throws Exception
    {
        publish("java.util.Map", new HashMap<String, String>()).invoke("size", new String[0], new Object[0]);
    }

    @Test
    public void initWithoutInterfaceNameOnlyLogs()
    {
        // Passes only if init returns normally, although the stub subscriber throws HSFException
        // for a null interface name.
        new SuperHSFSpringConsumerBeanTop().init();
    }

    @Test
    public void setTargetKeepsOnlyARealTarget()
    {
        SuperHSFSpringConsumerBeanTop bean = new SuperHSFSpringConsumerBeanTop();
        bean.setTarget(" ");
        assertNull(bean.getTarget());
        bean.setTarget("localhost:12200");
        assertEquals("localhost:12200", bean.getTarget());
    }
}

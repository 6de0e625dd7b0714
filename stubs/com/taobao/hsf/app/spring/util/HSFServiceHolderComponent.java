// Stand-in for HSF's service holder, which is not to be had here: its metadata service
// keeps the subscriptions and providers of this JVM in place of HSF's config server.
package com.taobao.hsf.app.spring.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.taobao.hsf.exception.HSFException;
import com.taobao.hsf.model.metadata.ServiceMetadata;

public class HSFServiceHolderComponent
{
    private static final HSFServiceHolderComponent METADATA_SERVICE = new HSFServiceHolderComponent();

    private final Set<String> subscribed = new HashSet<String>();

    private final Map<String, Object> providers = new HashMap<String, Object>();

    public static HSFServiceHolderComponent getMetadataService()
    {
        return METADATA_SERVICE;
    }

    private static String serviceName(ServiceMetadata metadata)
    {
        return metadata.getInterfaceName() + ":" + metadata.getVersion() + ":" + metadata.getGroup();
    }

    public synchronized void subscriber(ServiceMetadata metadata) throws HSFException
    {
        if (metadata.getInterfaceName() == null)
        {
            throw new HSFException("no interface name to subscribe to");
        }
        subscribed.add(serviceName(metadata));
    }

    public synchronized void publish(ServiceMetadata metadata, Object provider)
    {
        providers.put(serviceName(metadata), provider);
    }

    /**
     * The provider of a subscribed service, as the network would reach it.
     */
    public synchronized Object provider(ServiceMetadata metadata) throws HSFException
    {
        String serviceName = serviceName(metadata);
        if (!subscribed.contains(serviceName))
        {
            throw new HSFException("service " + serviceName + " is not subscribed");
        }
        if (!providers.containsKey(serviceName))
        {
            throw new HSFException("service " + serviceName + " has no provider");
        }
        return providers.get(serviceName);
    }
}

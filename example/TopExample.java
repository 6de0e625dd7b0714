// Example: TOP's part of a call to a lower HSF service, run on the HSF stand-in in stubs/.
import java.util.ArrayList;
import java.util.Arrays;

import com.taobao.hsf.app.spring.util.HSFServiceHolderComponent;
import com.taobao.hsf.app.spring.util.SuperHSFSpringConsumerBeanTop;
import com.taobao.hsf.model.metadata.ServiceMetadata;

public class TopExample
{
    public static void main(String[] args) throws Exception
    {
        // the lower service, a java.util.List, published as its provider would
        ServiceMetadata service = new ServiceMetadata();
        service.setInterfaceName("java.util.List");
        service.setVersion("1.0.0");
        service.setGroup("HSF");
        // The provider is stored under interface, version and group, yet the consumer below sets
        // only the interface name and still reaches it.
        HSFServiceHolderComponent.getMetadataService().publish(service,
                                                               new ArrayList<String>(Arrays.asList("apple", "banana", "cherry")));

        SuperHSFSpringConsumerBeanTop consumer = new SuperHSFSpringConsumerBeanTop();
        consumer.setInterfaceName("java.util.List");
        // Calling invoke before init() fails with HSFException.
        consumer.init();
        // A method without parameters takes an empty type array; null would match no method.
        System.out.println("size() = " + consumer.invoke("size", new String[0], new Object[0]));
        // Parameter types are named as Class.getName gives them, so a primitive is "int".
        System.out.println("get(1) = " + consumer.invoke("get", new String[] { "int" }, new Object[] { 1 }));
    }
}

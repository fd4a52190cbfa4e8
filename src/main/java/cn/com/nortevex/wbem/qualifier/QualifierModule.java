/*
 * Spring configuration exposing the processor provider and both interceptors as beans, so their
 * @Autowired fields and @PostConstruct init are handled by the container.
 */
package cn.com.nortevex.wbem.qualifier;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class QualifierModule {

    @Bean
    protected QualifierProcessorProvider qualifierProcessorProvider() {
        return new QualifierProcessorProviderImpl();
    }

    @Bean
    public PropertyInterceptor propertyInterceptor() {
        return new PropertyInterceptorImpl();
    }

    @Bean(name = "editPropertyInterceptor")
    public EditPropertyInterceptor editPropertyInterceptor() {
        return new EditPropertyInterceptor();
    }
}

/*
 * Builds the RestTemplate bean named commonAuthRestTemplate, which the visibility scope adapter
 * uses for both the scope API and the rule engine. Its Apache HttpComponents request factory
 * applies the configured connect and read timeouts and changes how GET requests are created.
 */
package com.evlavio.util.config;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

@Configuration
public class CommonFilterConfig {

    private int readTimeOut;
    private int connectionTimeOut;
    
	@Autowired
    public CommonFilterConfig(@Value("${visibilityscope.api.readTimeOut}") int readTimeOut,@Value("${visibilityscope.api.connectionTimeOut}") int connectionTimeOut) {
		this.readTimeOut = readTimeOut;
		this.connectionTimeOut = connectionTimeOut;
	}

    
	@Bean("commonAuthRestTemplate")
	public RestTemplate restTemplate() {
		
		return new RestTemplate(getClientHttpRequestFactory());
	}
	


    /**
     * Both timeouts are in milliseconds, and the client treats a zero value as no timeout.
     */
    private ClientHttpRequestFactory getClientHttpRequestFactory()
	{
		HttpComponentsClientHttpRequestFactory clientHttpRequestFactory
			= new HttpComponentsClientHttpRequestFactory() {
				// HttpGet drops a body, so GET is built as a request that sends one: the rule engine
				// reads its attributes from the body of a GET.
				@Override
				protected HttpUriRequest createHttpUriRequest(HttpMethod httpMethod, URI uri) {
					// Every other method keeps the default request type from the superclass.
					if (HttpMethod.GET != httpMethod) {
						return super.createHttpUriRequest(httpMethod, uri);
					}
					// An entity-enclosing request whose method name reports GET accepts the body
					// that RestTemplate writes, while the method on the wire stays GET.
					HttpEntityEnclosingRequestBase httpGet = new HttpEntityEnclosingRequestBase() {
						@Override
						public String getMethod() {
							return HttpGet.METHOD_NAME;
						}
					};
					httpGet.setURI(uri);
					return httpGet;
				}
			};
		clientHttpRequestFactory.setConnectTimeout(connectionTimeOut);
		clientHttpRequestFactory.setReadTimeout(readTimeOut);
		return clientHttpRequestFactory;
	}
}

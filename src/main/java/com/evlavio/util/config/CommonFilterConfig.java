package com.evlavio.util.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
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
	


    private ClientHttpRequestFactory getClientHttpRequestFactory()
	{
		HttpComponentsClientHttpRequestFactory clientHttpRequestFactory
			= new HttpComponentsClientHttpRequestFactory();
		clientHttpRequestFactory.setConnectTimeout(connectionTimeOut);
		clientHttpRequestFactory.setReadTimeout(readTimeOut);
		return clientHttpRequestFactory;
	}
}

package com.evlavio.util.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.apache.http.client.config.RequestConfig;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.client.RestTemplate;

@SpringBootTest(classes = CommonFilterConfig.class)
class CommonFilterConfigTest {

	@Autowired
	@Qualifier("commonAuthRestTemplate")
	private RestTemplate restTemplate;

	@Test
	void restTemplateTakesTheConfiguredTimeouts() {
		RequestConfig config = (RequestConfig) ReflectionTestUtils.getField(restTemplate.getRequestFactory(), "requestConfig");
		assertEquals(1500, config.getConnectTimeout());
		assertEquals(2500, config.getSocketTimeout());
	}
}

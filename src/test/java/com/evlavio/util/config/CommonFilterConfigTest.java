/*
 * Builds only CommonFilterConfig and checks the RestTemplate it names commonAuthRestTemplate. One
 * test reads the timeouts set on its request factory. The other checks that a GET still carries
 * its body to the server, which the rule engine call relies on.
 */
package com.evlavio.util.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.apache.http.client.config.RequestConfig;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.client.RestTemplate;

@SpringBootTest(classes = CommonFilterConfig.class)
class CommonFilterConfigTest {

	@Autowired
	@Qualifier("commonAuthRestTemplate")
	private RestTemplate restTemplate;

	@Test
	void restTemplateTakesTheConfiguredTimeouts() {
		// The factory keeps its timeouts in a private requestConfig field, read here by
		// reflection, and the cast fails if the factory type changes.
		RequestConfig config = (RequestConfig) ReflectionTestUtils.getField(restTemplate.getRequestFactory(), "requestConfig");
		assertEquals(1500, config.getConnectTimeout());
		assertEquals(2500, config.getSocketTimeout());
	}

	@Test
	void getSendsItsBody() throws Exception {
		// Port 0 lets the OS pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// Echoes the method and the body, so the single answer string shows whether a body
			// went out with the GET.
			byte[] body = (exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://localhost:" + server.getAddress().getPort() + "/";
			assertEquals("GET [\"attributes\"]", restTemplate.exchange(url, HttpMethod.GET, new HttpEntity<>("[\"attributes\"]"), String.class).getBody());
		} finally {
			// Stopped in finally, so the server and its port are freed even when the assertion
			// fails.
			server.stop(0);
		}
	}
}

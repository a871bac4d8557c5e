/*
 * Stand-in, not the real services: the visibility scope API of the standing data service and the
 * rule engine API, which common-auth calls and which can't be had here. Answers come from the
 * request and the data file (remote-apis.csv beside this file), read on every request.
 *
 *   java stubs/RemoteApisStub.java [port, default 8089] [data file, default stubs/remote-apis.csv]
 *
 * GET /visibility-scope: the record of the X-Visibility-Scope-Key header (401 when Authorization is
 * missing, 204 when the key is missing or unknown, 500 when the record can't be read).
 * GET /rule-engine: is_h2ng_flow of the key named as attributeValue in the JSON body (401 when the
 * X-BRMS-Token-Key header is missing or unknown, 400 when the body names no key of that token).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RemoteApisStub {

	record Answer(int status, String body) {
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		Path data = Path.of(args.length > 1 ? args[1] : "stubs/remote-apis.csv");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/visibility-scope", exchange -> send(exchange, scope(exchange.getRequestHeaders().getFirst("Authorization"),
				exchange.getRequestHeaders().getFirst("X-Visibility-Scope-Key"), data)));
		server.createContext("/rule-engine", exchange -> send(exchange, ruleEngine(exchange.getRequestHeaders().getFirst("X-BRMS-Token-Key"),
				new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), data)));
		server.start();
		System.out.println("RemoteApisStub listening on http://localhost:" + port + " with " + data);
	}

	/** The data line whose field at the index equals the value. */
	static Optional<String[]> find(Path data, int index, String value) throws IOException {
		return Files.readAllLines(data).stream().filter(line -> !line.isBlank() && !line.startsWith("#"))
				.map(line -> line.split(",", -1)).filter(fields -> fields[index].equals(value)).findFirst();
	}

	static Answer scope(String authorization, String key, Path data) {
		if (authorization == null || authorization.isBlank()) {
			return new Answer(401, "{\"error\":\"missing Authorization\"}");
		}
		try {
			Optional<String[]> record = key == null ? Optional.empty() : find(data, 0, key);
			if (record.isEmpty()) {
				return new Answer(204, null);
			}
			String[] f = record.get();
			return new Answer(200, "{\"brmsTokenKey\":\"" + f[1] + "\",\"clientId\":" + Long.parseLong(f[2])
					+ ",\"visibilityScopeId\":" + Long.parseLong(f[3]) + ",\"isActive\":" + Boolean.parseBoolean(f[4])
					+ ",\"visibilityScopeHash\":\"" + f[5] + "\"}");
		} catch (IOException | RuntimeException e) {
			return new Answer(500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
		}
	}

	static Answer ruleEngine(String brmsTokenKey, String body, Path data) throws IOException {
		Optional<String[]> record = brmsTokenKey == null ? Optional.empty() : find(data, 1, brmsTokenKey);
		if (record.isEmpty()) {
			return new Answer(401, "{\"error\":\"missing or unknown X-BRMS-Token-Key\"}");
		}
		Matcher key = Pattern.compile("\"attributeValue\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
		if (!body.contains("\"is_h2ng_flow\"") || !key.find() || !key.group(1).equals(record.get()[0])) {
			return new Answer(400, "{\"error\":\"the body names no is_h2ng_flow key of this token\"}");
		}
		return new Answer(200, "{\"result\":[{\"attributeName\":\"is_h2ng_flow\",\"attributeValue\":\"" + record.get()[6] + "\"}]}");
	}

	static void send(HttpExchange exchange, Answer answer) throws IOException {
		if (answer.body() == null) {
			exchange.sendResponseHeaders(answer.status(), -1);
		} else {
			byte[] bytes = answer.body().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(answer.status(), bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		}
		exchange.close();
	}
}

// Stand-in for the public music API server (not reachable here). GET /tracks/?search=Q answers
// {"results": [...]} with the tracks of stubs/music/catalogue.tsv whose name, artist_name or
// album_name contains Q, case-insensitive; GET /img/N.png serves stubs/music/N.png. Run from the
// project's root: java stubs/server/le/ccmusic/stubs/MusicServer.java PORT
package le.ccmusic.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

public class MusicServer
{
	static final Path DIR = Paths.get("stubs", "music");
	static final String[] KEYS = {"id", "name", "artist_name", "album_name", "license_ccurl", "image", "audiodownload", "shareurl"};

	public static HttpServer start(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", MusicServer::handle);
		server.start();
		return server;
	}

	static void handle(HttpExchange ex) throws IOException
	{
		String path = ex.getRequestURI().getPath();
		String query = ex.getRequestURI().getRawQuery();
		Path image = DIR.resolve(path.substring(path.lastIndexOf('/') + 1));
		if (path.startsWith("/img/") && path.endsWith(".png") && Files.isRegularFile(image))
		{
			send(ex, 200, "image/png", Files.readAllBytes(image));
		}
		else if (path.equals("/tracks/") && query != null && query.matches("(.*&)?search=.*"))
		{
			String search = URLDecoder.decode(query.replaceAll("^(.*&)?search=([^&]*).*$", "$2"), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
			String base = "http://" + ex.getRequestHeaders().getFirst("Host");
			StringBuilder json = new StringBuilder("{\"results\": [");
			for (String line : Files.readAllLines(DIR.resolve("catalogue.tsv"), StandardCharsets.UTF_8))
			{
				String[] f = line.split("\t");
				if ((f[1] + "\n" + f[2] + "\n" + f[3]).toLowerCase(Locale.ROOT).contains(search))
				{
					json.append(json.toString().endsWith("[") ? "{" : ",{").append("\"duration\": ").append(Integer.parseInt(f[5]));
					// The audio and share addresses built here point back at this server, which
					// answers them with 404; the public service's download and share links lead to
					// the actual track.
					String[] values = {f[0], f[1], f[2], f[3], f[4], base + "/img/" + f[0] + ".png", base + "/audio/" + f[0] + ".mp3", base + "/track/" + f[0]};
					for (int i = 0; i < KEYS.length; i++)
					{
						json.append(", \"").append(KEYS[i]).append("\": \"").append(values[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
					}
					json.append("}");
				}
			}
			send(ex, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
		}
		else
		{
			send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException
	{
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody())
		{
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("Music API stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/tracks/?format=json&search=");
	}
}

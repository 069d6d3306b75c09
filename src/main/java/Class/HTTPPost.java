/*
 * Lazily created single instance that sends a POST carrying the smAppId header, reads the response
 * body to its end, and returns one response header's value. The streams and connection that were
 * opened are closed in finally, even when the request throws.
 */
package Class;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HTTPPost {

	private static HTTPPost instance = null;

	private String url = " ";

	public static HTTPPost instance() {
		if(instance == null){
			instance = new HTTPPost();
		}
		return instance;

	}

	public String HttpByPost() throws IOException {
		StringBuffer receiver = null;
		char rcvd;
		HttpConnection conn = null;
		OutputStream output = null;
		InputStream input = null;
		try {

			conn = (HttpConnection) Connector.open(url);
			conn.setRequestMethod(HttpConnection.POST);
			conn.setRequestProperty("smAppId", ConfigValue.SmId);
			conn.setRequestProperty(" ", "get");
			output = conn.openOutputStream();
			receiver = new StringBuffer();

			input = conn.openDataInputStream();
			int ch;

			while ((ch = input.read()) != -1) {
				rcvd = (char) ch;
				receiver.append(rcvd);
			}

			// The result comes from a header, not the body; getHeaderField returns null when it is
			// absent, and the caller treats null as empty.
			return conn.getHeaderField(" ");
		} finally {
			if (input != null) {
				input.close();
			}
			if (output != null) {
				output.close();
			}
			if (conn != null) {
				conn.close();
			}
		}
	}
}

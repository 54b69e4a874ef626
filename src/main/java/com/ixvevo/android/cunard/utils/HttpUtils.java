/*
 * Sends JSON over HttpURLConnection for sign-in and entitlement calls. request opens the
 * connection, sets the timeouts, and adds a bearer header when it is given a token. When given a
 * body, it writes that body as UTF-8 JSON, which turns the request into a POST. It parses a 200
 * response body as one JSON object. signIn builds the body from the user name and password and
 * wraps every failure, whether HTTP status, I/O or JSON, in EntitlementException.
 */
package com.ixvevo.android.cunard.utils;

import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;
import com.ixvevo.android.cunard.entitlement.exceptions.EntitlementException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON requests that the sign-in and entitlement services make.
 */
public class HttpUtils {

	/**
	 * Applied separately to connecting and to reading, so one request can wait longer than 15
	 * seconds in total before it fails.
	 */
	private static final int TIMEOUT_MILLIS = 15000;

	@Inject
	HttpUtils() {
	}

	/**
	 * Posts the user's name and password to a sign-in URL and returns the answer; a refusal or a
	 * failed request throws.
	 */
	public JSONObject signIn(String url, String userName, String password) throws EntitlementException {
		try {
			// Passing a null token means the sign-in request carries no Authorization header.
			return request(url, null, new JSONObject().put("userName", userName).put("password", password));
		}
		catch (Exception ex) {
			throw new EntitlementException("Sign-in failed", ex);
		}
	}

	/**
	 * GETs the URL, or POSTs the body when there is one, with the token as a bearer credential
	 * when there is one. Any answer but 200 throws.
	 */
	public JSONObject request(String url, String token, JSONObject body) throws IOException, JSONException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			if (token != null) {
				connection.setRequestProperty("Authorization", "Bearer " + token);
			}
			if (body != null) {
				// setDoOutput makes HttpURLConnection send a POST; without a body the default GET
				// is used.
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json");
				OutputStream out = connection.getOutputStream();
				try {
					out.write(body.toString().getBytes(Charsets.UTF_8));
				}
				finally {
					// Closing the stream completes the body before getResponseCode waits for the
					// answer.
					out.close();
				}
			}
			// getResponseCode sends the request if it has not gone yet and blocks until the status
			// arrives or the read timeout ends.
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				// Any status but 200, including other 2xx codes such as 204, counts as failure,
				// and the error body is not read. For example, a 401 becomes the message "HTTP 401
				// from " followed by the URL.
				throw new IOException("HTTP " + status + " from " + url);
			}
			InputStreamReader reader = new InputStreamReader(connection.getInputStream(), Charsets.UTF_8);
			try {
				// The whole body must be one JSON object; an array or an empty body throws
				// JSONException.
				return new JSONObject(CharStreams.toString(reader));
			}
			finally {
				reader.close();
			}
		}
		finally {
			// Runs on every path, including thrown status and parse failures, so the connection is
			// released either way.
			connection.disconnect();
		}
	}
}

package it.app3.android.blowfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import it.app3.android.blowfish.Request.Method;
import it.solnotix.android.AppTestCase;
import it.solnotix.android.SolnoTix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.http.client.protocol.ClientContext;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.junit.Test;

/** The request library that every job's server call runs through: its queues, credentials and bodies. */
public class RequestExecutorTest extends AppTestCase {

	/** GET /event of the stand-in's club: CURRENT answers 200, any other "which" 400. */
	static class EventCall extends Request {
		/**
		 * When set, handleResult throws, so a test can check that a failing result handler does
		 * not cancel the queue.
		 */
		boolean throwing;

		EventCall(String which) {
			setPath("/event");
			addQueryParameter("idClub", "7");
			addQueryParameter("which", which);
			setConfig(SolnoTix.createNetworkConfig());
		}

		@Override
		public Object parseResponse(byte[] data, boolean cached) {
			// Returns the raw bytes unchanged, because the tests look only at queue events and
			// never at the parsed result.
			return data;
		}

		@Override
		public void handleResult(Object object, boolean cached) {
			if (throwing)
				throw new IllegalStateException("handleResult fails");
		}
	}

	private final RequestExecutor executor = RequestExecutor.create();

	/** Runs the requests on one queue to its end; gives what the queue's listener heard. */
	private List<String> run(Request... requests) throws Exception {
		// Synchronized because the listener may be called from a thread other than the test's.
		List<String> heard = Collections.synchronizedList(new ArrayList<String>());
		Queue queue = Queue.create(new Handler(Looper.getMainLooper()));
		queue.listener = new RequestListener() {
			public void onStart() { heard.add("start"); }
			public void onFinish() { heard.add("finish"); }
			public void onCancel() { heard.add("cancel"); }
		};
		for (Request r : requests)
			queue.add(r);
		// The queue is registered before it is started, and the wait below depends on the executor
		// removing it from this list when it is done.
		executor.queues.add(queue);
		executor.start(queue);
		waitUntil(() -> executor.queues.isEmpty());
		// The queue posts to the main looper's Handler, so one more idle runs whatever it posted
		// after the list emptied.
		shadowOf(Looper.getMainLooper()).idle();
		return heard;
	}

	@Test
	public void queueEndsWithFinishAndCancelsOnlyWhenAMandatoryRequestFails() throws Exception {
		// A failing request that is not mandatory (WRONG gets a 400) neither cancels nor stops the
		// queue, and no start is heard.
		assertEquals(Arrays.asList("finish"), run(new EventCall("CURRENT"), new EventCall("WRONG")));

		EventCall mandatory = new EventCall("WRONG");
		mandatory.mandatory = true;
		// The mandatory request fails first, so cancel is heard before the queue's finish.
		assertEquals(Arrays.asList("cancel", "finish"), run(mandatory, new EventCall("CURRENT")));

		EventCall throwing = new EventCall("CURRENT");
		throwing.throwing = true;
		// An exception thrown from handleResult ends the queue like success, with finish only.
		assertEquals(Arrays.asList("finish"), run(throwing, new EventCall("CURRENT")));
	}

	@Test
	public void credentialsOfOneRequestAreNotKeptForTheNext() throws Exception {
		EventCall first = new EventCall("CURRENT");
		first.getConfig().setAuthenticator(() -> new BasicCredentialsProvider());
		run(first);
		// The first request's authenticator left a credentials provider in the executor's shared
		// context.
		assertNotNull(executor.httpContext.getAttribute(ClientContext.CREDS_PROVIDER));

		EventCall second = new EventCall("CURRENT");
		second.getConfig().setAuthenticator(null);
		run(second);
		// A request without an authenticator must leave no provider behind; otherwise the second
		// call would reuse the first call's credentials.
		assertNull(executor.httpContext.getAttribute(ClientContext.CREDS_PROVIDER));
	}

	@Test
	public void multipartTextIsSentInUtf8() throws Exception {
		File photo = File.createTempFile("photo", ".png");
		photo.deleteOnExit();
		Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
		EventCall post = new EventCall("CURRENT");
		post.setMethod(Method.Post);
		post.addFormParameter("message", "Prezzo 5 € già pagato");
		post.getFileParameters().add(new FileBody(photo));
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		executor.buildEntity(post).writeTo(body);
		// Text with a euro sign and accented letters comes back whole only if the form part was
		// written as UTF-8, because the body is decoded as UTF-8 here.
		assertTrue(body.toString("UTF-8").contains("Prezzo 5 € già pagato"));
	}
}

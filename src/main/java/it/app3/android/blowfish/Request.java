/*
 * Base for one HTTP call. Subclasses turn the raw response bytes into an object (parseResponse),
 * act on that object on the worker thread (handleResult), and may check the bodies of error
 * responses (validate). RequestExecutor reads the method, path, config and parameter lists to
 * build the HTTP request, then calls deliver or notifyError. Those post runnables to this
 * request's Handler, so listeners run on the Handler's thread. deliver either posts and returns,
 * or, when listenerSync is set, blocks the worker until a latch is released.
 */
package it.app3.android.blowfish;

import android.os.Handler;

import it.app3.android.blowfish.exception.BlowFishError;
import it.app3.android.blowfish.exception.ConsumeRawResponseError;
import it.app3.android.blowfish.exception.ConsumeResponseError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

// scheme che deve implementare una richiesta
// processa una response in ingresso e ritorna una conversion
public abstract class Request {
  
  
  protected static final String TAG = Request.class.getSimpleName();
  
  public static enum Method {Get, Post, Delete, Put}
  public static final Method DEFAULT_METHOD = Method.Get;
    
  /**
   * When this is null, the executor takes every setting from the queue's config, and caching is
   * skipped.
   */
  protected NetworkConfig config;
  
  /**
   * The path is appended directly after the base URL, so it needs its own leading slash.
   */
  protected String path;
  
  protected Method method = DEFAULT_METHOD;

  /**
   * Sent as the query string for GET and as extra text parts in a multipart POST. A url-encoded
   * POST, a PUT and a DELETE do not send them.
   */
  protected final List<NameValuePair> queryParameters = new ArrayList<NameValuePair>();

  protected final List<NameValuePair> formParameters = new ArrayList<NameValuePair>();

  /**
   * If this list or the file list is non-empty, a POST is sent as multipart. Both lists are filled
   * through their getters, which return the lists themselves.
   */
  protected final List<BinaryPart> binaryParameters = new ArrayList<BinaryPart>();

  protected final List<FileBody> fileParameters = new ArrayList<FileBody>();
  
  protected SuccessListener onFinishListener;
  
  protected ErrorListener onErrorListener;
  
  protected StartListener onCompleteListener;
  
  /**
   * Selects deliverSync instead of notifySuccess in deliver.
   */
  protected boolean listenerSync;
  
  /**
   * When set, an error on this request makes RequestTask post cancelled, stop the whole queue and
   * post finished.
   */
  protected boolean mandatory;

  /**
   * When true, the body of a non-200 response is read and passed to validate before the status
   * error is thrown.
   */
  protected boolean parseBodyOnError = true;
  
  /**
   * Created on the thread that constructs the request, which therefore needs a Looper. Every
   * listener runnable is posted here.
   */
  protected Handler handler = new Handler();
  
  // trasforma in ingresso (raw bytes)
  public abstract Object parseResponse(byte[] data, boolean cached) throws ConsumeRawResponseError;
  
  /**
   * Runs on the worker's task thread before delivery, for network results and for cache hits
   * (cached true).
   */
  public abstract void handleResult(Object object, boolean cached);
  
  /**
   * The default accepts any body. An override can throw ConsumeResponseError, which then replaces
   * the status error in RequestExecutor.
   */
  public void validate(String body, int code) throws ConsumeResponseError {
  }
  
  // aggiungi un query parameter
  public void addQueryParameter(String name, String value) {
    this.queryParameters.add(new BasicNameValuePair(name, value));
  }
  
  // aggiungi un form parameter
  public void addFormParameter(String name, String value) {
    this.formParameters.add(new BasicNameValuePair(name, value));
  }
  
  /**
   * Reads the whole entity into memory. It can be overridden to read the response differently.
   */
  public byte[] toByteArray(HttpEntity entity) throws IOException {
    return EntityUtils.toByteArray(entity);
  }
  
  // consegna il risultato, in modo sincrono o asincrono a seconda del listener
  public void deliver(Object object, boolean cached) {
    if (isListenerSync()) deliverSync(object, cached);
    else notifySuccess(object, cached);
  }
  
  protected void notifySuccess(Object object, boolean cached) {
    // With no success listener set, the result is not posted anywhere.
    if (onFinishListener != null) handler.post(new DeliverSuccessRunnable(this, object, cached));
    
  }
  
  protected void deliverSync(Object object, boolean cached) {
    if (onFinishListener != null) {
      CountDownLatch latch = new CountDownLatch(1);
      // posta il runnable
      handler.post(new DeliverSuccessLatchRunnable(this, object, cached, latch));
      // si mette in attesa che il runnable arrivi a destinazione
    try {
      // Blocks the worker's task thread until the latch handed to the runnable is counted down. In
      // a Sync queue this also holds back the next request.
      latch.await();
    } catch (InterruptedException e) {
      // On interrupt the wait ends early and the method returns.
      e.printStackTrace();
    }
    }
  }
  
  protected void notifyError(BlowFishError error) {
    if (onErrorListener != null) handler.post(new DeliverErrorRunnable(this, error));
  }
  
  public void finish() {
    if (this.onCompleteListener != null) {
      // Queue.stop calls this for each request still pending, and only a request with a complete
      // listener posts anything.
      handler.post(new StartRequestRunnable(this));
    }
  }
  
  public NetworkConfig getConfig() {
    return config;
  }

  public List<NameValuePair> getQueryParameters() {
    return this.queryParameters;
  }
  
  public List<NameValuePair> getFormParameters() {
    return this.formParameters;
  }

  public List<BinaryPart> getBinaryParameters() {
    return this.binaryParameters;
  }
  
  public List<FileBody> getFileParameters() {
    return this.fileParameters;
  }
  
  public boolean isParseBodyOnError() {
    return parseBodyOnError;
  }
  
  public boolean isListenerSync() {
    return listenerSync;
  }
  
  public boolean isMandatory() {
    return mandatory;
  }
  
  public String getPath() {
    return path;
  }
  
  public Method getMethod() {
    return method;
  }
  
  public void setConfig(NetworkConfig config) {
    this.config = config;
  }
  
  public void setParseBodyOnError(boolean parseBodyOnError) {
    this.parseBodyOnError = parseBodyOnError;
  }
  
  public void setPath(String path) {
    this.path = path;
  }
  
  public void setMethod(Method method) {
    this.method = method;
  }
  
  public void setOnErrorListener(ErrorListener errorListener) {
    this.onErrorListener = errorListener;
  }

  public void setOnFinishListener(SuccessListener finishListener) {
    this.onFinishListener = finishListener;
  }
  
  public void setOnCompleteListener(StartListener completeListener) {
    this.onCompleteListener = completeListener;
  }
  
  @Override
  public String toString() {
    return "Request [mParameters=" + config + ", mPath=" + path
        + ", mMethod=" + method + ", mStringParameters=" + queryParameters
        + ", mHandler=" + handler + ", mOnFinishListener=" + onFinishListener
        + ", mOnErrorListener=" + onErrorListener
        + ", mListenerSync=" + listenerSync
        + ", mMandatory=" + mandatory
        + ", mParseBodyOnError=" + parseBodyOnError + "]";
  }



}

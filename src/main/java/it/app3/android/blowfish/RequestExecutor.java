/*
 * Runs Request objects over HTTP through one shared HttpClient and context, and keeps the list of
 * active queues. execute(Request) wraps a single request in a new queue and starts a QueueWorker.
 * The worker's tasks then call execute(Queue, Request), which builds the HTTP request, adds
 * headers and tries the cache. On a miss it applies client params and sends the request, checks
 * the status, caches the body, and parses and delivers the result through deliverBytes and
 * notifyResult. execute(Queue, Request) is synchronized, so one executor handles only one request
 * at a time. The lock on the queues list orders list changes, cancelAll and deliveries.
 */
package it.app3.android.blowfish;

import android.util.Log;

import it.app3.android.blowfish.Queue.Type;
import it.app3.android.blowfish.Request.Method;
import it.app3.android.blowfish.cache.CacheKeys;
import it.app3.android.blowfish.cache.ResponseCacheEntry;
import it.app3.android.blowfish.credentials.DefaultCredentialsSource;
import it.app3.android.blowfish.exception.BlowFishError;
import it.app3.android.blowfish.exception.ConsumeRawResponseError;
import it.app3.android.blowfish.exception.EncodingError;
import it.app3.android.blowfish.exception.GenericStatusCodeError;
import it.app3.android.blowfish.exception.InternalServerError;
import it.app3.android.blowfish.exception.MethodNotAllowedError;
import it.app3.android.blowfish.exception.NetworkError;
import it.app3.android.blowfish.exception.NoSuchMethodError;
import it.app3.android.blowfish.exception.NotFoundError;
import it.app3.android.blowfish.exception.ParseErrorResponseError;
import it.app3.android.blowfish.exception.ParseResponseError;
import it.app3.android.blowfish.exception.StatusCodeError;
import it.app3.android.blowfish.exception.UnauthorizedError;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

// effettua l'operazione
// mantiene la lista delle code
public class RequestExecutor {
  
  
  /**
   * QueueWorker also uses this tag for its log lines.
   */
  protected static final String TAG = RequestExecutor.class.getSimpleName();
  
  
  
  /**
   * One client serves every request. applyParams rewrites its shared params before each network
   * call, which holds together only because execute(Queue, Request) runs one request at a time.
   */
  protected HttpClient client;
  
  /**
   * Every read or change of this list locks the list itself. notifyResult and notifyError take the
   * same lock, so cancelAll cannot interleave with a delivery.
   */
  protected final List<Queue> queues = new ArrayList<Queue>();
  
  /**
   * The context is reused across calls, so a credentials provider set for one request stays until
   * applyParams replaces or clears it for the next.
   */
  protected BasicHttpContext httpContext;
  
  protected RequestExecutor() {
    // client
    this.client = new DefaultHttpClient();
    // context
    this.httpContext = new BasicHttpContext();
  }
  
  public static RequestExecutor create() {
    return new RequestExecutor();
  }
  
  /**
   * Each request gets its own queue and worker thread, so separate execute calls are not ordered.
   * The new queue has no config, so the request must carry its own NetworkConfig.
   */
  public void execute(Request request) {
    // Passing null makes Queue.create build a new Handler on the calling thread, so this method
    // must run on a thread with a Looper.
    Queue q = Queue.create(null);
    q.add(request);
    synchronized (this.queues) {
      // The queue is registered before its worker starts, so cancelAll can reach it at once.
      // QueueWorker removes it when the queue is drained.
      this.queues.add(q);
    }
    this.start(q);
  }
  
  public void start(Queue queue) {
    Log.d(TAG, "queue starting");
    new Thread(new QueueWorker(this, queue)).start();
  }

  /**
   * The cache key comes from the full URI, which includes a GET query string, and for other methods
   * also from the form fields. A cache hit skips the network and applyParams.
   */
  protected synchronized void execute(Queue queue, Request request) throws BlowFishError {
    Log.d(TAG, "executing request: " + request.toString());
    
    // creo la richiesta
    HttpRequestBase requestBase;
    try {
      requestBase = buildRequest(queue, request);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      // An encoding failure while building the URL or the entity surfaces as EncodingError. Other
      // BlowFishErrors from buildRequest propagate unchanged.
      throw new EncodingError();
    }
    
    // The cache key is built from this URI text only. For methods other than GET, the form list's
    // text is appended, so a POST with a=1 hashes the URI followed by [a=1]. Headers are not part
    // of the key, so requests that differ only in headers share one entry.
    Log.d(TAG, "url: " + requestBase.getURI().toString());
    
    // setta gli headers
    addHeaders(queue, request, requestBase);
    
    // chiave della cache
    String cacheKey = CacheKeys.hashKey(requestBase.getURI().toString()
        + (Method.Get.equals(request.getMethod()) ? "" : request.getFormParameters()));
    
    // leggi la risposta dalla cache
    byte[] cachedBytes = this.readCache(request, cacheKey);
    
    // se c'e', conferma il listener
    if (cachedBytes != null) {
      // This hit came from Cache.get. After a network failure, readCacheFallback uses
      // Cache.getStale instead. Both kinds of hit are delivered with cached set to true.
      Log.d(TAG, "found in cache before network with key: " + cacheKey);
      // deliver
      this.deliverBytes(queue, cachedBytes, request, true);
    
    } else {
      // altrimenti si procede con la richiesta di rete
      applyParams(queue, request);
      
      HttpResponse response = null;
      try {
        Log.d(TAG, "executing request");
        // Blocks this task thread, bounded by the connection and socket timeouts that applyParams
        // just set.
        response = client.execute(requestBase, httpContext);
      } catch (Exception e) {
        // Any exception here, checked or unchecked, counts as a connection failure: a stale cache
        // entry is delivered if one exists, otherwise NetworkError is thrown.
        e.printStackTrace();
        
        // leggi la risposta dalla cache dopo la fallita connessione
        if (hasCache(request)) {
          byte[] staleBytes = this.readCacheFallback(request, cacheKey);
          // se c'e', la consegno al listener
          if (staleBytes != null) {
            Log.d(TAG, "found in cache after network with key: " + cacheKey);
            // deliver
            this.deliverBytes(queue, staleBytes, request, true);
            // Returning here skips the NetworkError below. The stale bytes are not written back to
            // the cache.
            return;
          }
        }
        
        throw new NetworkError();
      }

      // la gestisco: byte[] o errore di stato
      byte[] bytes = null;
      try {
        // checkStatus inside handleResponse throws for every code except 200, so this assignment
        // happens only for a 200 response.
        bytes = this.handleResponse(response, request, cacheKey);
      } catch (StatusCodeError e) {
        // proviamo il parsing della risposta in caso di errore di stato (es. con JSON di errore)
        if (request.isParseBodyOnError()) {
          // valida il body della risposta di errore
          request.validate(readBody(response), e.getStatusCode());
        }
        // validate may throw its own ConsumeResponseError, which replaces the status error, and
        // readBody may throw ParseErrorResponseError. The original status error is rethrown only
        // when both return normally.
        throw e;
      }
      
      // scrivi nella cache
      if (bytes != null) {
        // The fresh bytes are stored with the current time in milliseconds.
        this.writeCache(request, bytes, cacheKey);
      }
      
      // deliver successo
      this.deliverBytes(queue, bytes, request, false);
    }
  }

  /**
   * Parsing and handleResult run on the worker's task thread. Only the hand-off to listeners goes
   * through the request's Handler, and notifyResult skips it if the queue was stopped in the
   * meantime.
   */
  protected void deliverBytes(Queue queue, byte[] bytes, Request request, boolean cached) throws ConsumeRawResponseError {
    // trasformo i bytes raw in un oggetto
    final Object object = request.parseResponse(bytes, cached);
    // notifica l'avvenuta conversione
    request.handleResult(object, cached);
    // notifica l'oggetto
    this.notifyResult(queue, request, object, cached);
  }

  protected void addHeaders(Queue queue, Request request,
      HttpRequestBase requestBase) {
    // headers (sulla richiesta)
    if (request.getConfig() != null) 
      for (Header h : request.getConfig().getHeaders()) {
        Log.d(TAG, "header " + h.getName() + ": " + h.getValue());
        // addHeader appends rather than replaces. The request config's headers go first, and a
        // queue header with the same name is sent as a second header.
        requestBase.addHeader(h.getName(), h.getValue());
      }
    // headers (sulla queue)
    if (queue.getConfig() != null)
      for (Header h : queue.getConfig().getHeaders()) {
        Log.d(TAG, "header " + h.getName() + ": " + h.getValue());
        requestBase.addHeader(h.getName(), h.getValue());
      }
  }

  protected void writeCache(Request request, byte[] bytes, String cacheKey) {
    if (hasCache(request) && bytes != null) {
      final ResponseCacheEntry entry = new ResponseCacheEntry(bytes, System.currentTimeMillis());
      // hasCache has already checked that config and cache are both non-null.
      request.getConfig().getCache().put(cacheKey, entry);
    }
  }

  protected byte[] readCache(Request request, String cacheKey) {
    if (hasCache(request)) {
      final ResponseCacheEntry entry = request.getConfig().getCache().get(cacheKey);
      if (entry != null) {
        return entry.mData;
      }
    }
    return null;
  }

  protected boolean hasCache(Request request) {
    // A request without its own config never uses the cache, even when its queue's config has one.
    return request.getConfig() != null && request.getConfig().getCache() != null;
  }
  
  protected byte[] readCacheFallback(Request request, String cacheKey) {
    if (hasCache(request)) {
      final ResponseCacheEntry entry = request.getConfig().getCache().getStale(cacheKey);
      if (entry != null) {
        return entry.mData;
      }
    }
    return null;
  }

  protected byte[] handleResponse(HttpResponse response, Request request, String cacheKey) throws BlowFishError {
    // ottieni lo stato
    int statusCode = response.getStatusLine().getStatusCode();
    Log.d(TAG, "HTTP status code = " + statusCode);
    
    // controlla lo stato
    this.checkStatus(statusCode);
    
    if (statusCode == HttpStatus.SC_OK) {
      // converti la risposta in byte[]
      try {
        return request.toByteArray(response.getEntity());
      } catch (IOException e) {
        e.printStackTrace();
        // A failure while reading the body becomes ParseResponseError, not NetworkError, and no
        // stale cache fallback is tried.
        throw new ParseResponseError();
      }
    }

    return null;
  }

  protected void checkStatus(int statusCode) throws GenericStatusCodeError, InternalServerError, MethodNotAllowedError,
      NotFoundError, UnauthorizedError {
    // Only 200 passes. For example, 204 gives GenericStatusCodeError(204) and 404 gives
    // NotFoundError.
    switch (statusCode) {
      case HttpStatus.SC_OK: break;
      case HttpStatus.SC_NOT_FOUND:             throw new NotFoundError();
      case HttpStatus.SC_UNAUTHORIZED:          throw new UnauthorizedError();
      case HttpStatus.SC_INTERNAL_SERVER_ERROR: throw new InternalServerError();
      case HttpStatus.SC_METHOD_NOT_ALLOWED:    throw new MethodNotAllowedError();
      default: throw new GenericStatusCodeError(statusCode);
    }
  }

  protected String readBody(HttpResponse response) throws ParseErrorResponseError {
    try {
      // EntityUtils uses the charset the response declares, and falls back to UTF-8 only when none
      // is declared.
      return EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      throw new ParseErrorResponseError();
    }
  }

  public void cancelAll() {
    synchronized (this.queues) {
      // A stopped queue's worker takes no new requests, and finish runs for each pending one. A
      // request already running still completes its network call, but notifyResult and notifyError
      // then drop its outcome.
      for (Queue q : this.queues) {
        if (q!=null) q.stop();
      }
    }
  }

  /**
   * The stopped check and the delivery happen under one lock, so cancelAll cannot run between them.
   */
  protected void notifyResult(Queue queue, Request request, Object object, boolean cached) {
    synchronized (this.queues) {
      if (!queue.isStopped()) request.deliver(object, cached);
    }
  }
  
  protected void notifyError(Queue queue, Request request, BlowFishError error) {
    synchronized (this.queues) {
      if (!queue.isStopped()) request.notifyError(error);
    }
  }
  
  protected void applyParams(Queue queue, Request request) {
    // These are the client-wide params, so the values set here stay in force for later requests
    // until the next call overwrites them.
    final HttpParams params = client.getParams();
    
    NetworkConfig config;
    // A Sync queue uses the request's own config when it has one and the queue's otherwise. An
    // Async queue always uses the queue's. For execute(Request), the queue is Sync and has no
    // config, so the request's config is used.
    if (Type.Sync.equals(queue.getType()) && request.getConfig() != null) config = request.getConfig();
    else config = queue.getConfig();
    
    // parametri di connessione
    HttpConnectionParams.setConnectionTimeout(params, config.getConnectionTimeout());
    // With the default config values, connecting may take up to 5000 ms and each socket read up to
    // 15000 ms.
    HttpConnectionParams.setSoTimeout(params, config.getSocketTimeout());
    // autorizzazioni
    if (config.getAuthenticator() != null) {
      // A DefaultCredentialsSource removes any provider an earlier request left on the shared
      // context, and so does a null authenticator.
      if (config.getAuthenticator() instanceof DefaultCredentialsSource) {
        // toglie le credenziali dal context HTTP
        httpContext.setAttribute(ClientContext.CREDS_PROVIDER, null);
      } else {
        // altrimenti imposta le credenziali sul context HTTP
        httpContext.setAttribute(ClientContext.CREDS_PROVIDER, config.getAuthenticator().getCredentialsProvider());
      }
    } else {
      httpContext.setAttribute(ClientContext.CREDS_PROVIDER, null);
    }
    // gestione rintracciamenti
    params.setParameter(ClientPNames.HANDLE_REDIRECTS, config.isHandleRedirects());
    // rintracciamenti massimi
    params.setParameter(ClientPNames.MAX_REDIRECTS, config.getMaxRedirects());
    
  }
  
  protected final HttpRequestBase buildRequest(Queue queue, Request request) throws UnsupportedEncodingException, BlowFishError {
    final String url = this.buildUrl(queue, request);
    Log.d(TAG, "request uri: " + url);
    
    final HttpRequestBase httpRequest;
    
    // GET sends only the query parameters. Form, binary and file parameters are not sent.
    if (Method.Get.equals(request.getMethod())) {
      httpRequest = new HttpGet(url + this.buildQueryString(request));
    
    } else if (Method.Post.equals(request.getMethod())) {
      final HttpPost httpPost = new HttpPost(url);
      httpPost.setEntity(this.buildEntity(request));
      httpRequest = httpPost;
    
    } else if (Method.Put.equals(request.getMethod())) {
      final HttpPut httpPut = new HttpPut(url);
      httpPut.setEntity(this.buildPutEntity(request));
      httpRequest = httpPut;

    } else if (Method.Delete.equals(request.getMethod())) {
      // DELETE sends neither a body nor a query string, so none of the parameter lists are used.
      httpRequest = new HttpDelete(url);
      
    } else {
      // Reached only when the method is null, because all four enum values are handled above.
      throw new NoSuchMethodError();
    }
    return httpRequest;
  }
  
  protected String buildUrl(Queue queue, Request request) {
    // Joins scheme, "://", host, ":", port, an optional base URL and then the path as given. With
    // host h, port 80, base URL v1 and path /items, the text after the scheme is ://h:80/v1/items.
    StringBuilder url = new StringBuilder();

    // Here the request's config overrides the queue's field by field: a null scheme, host or base
    // URL, or a port of 0, falls back to the queue's value.
    if (Type.Sync.equals(queue.getType()) && request.getConfig() != null) {
      NetworkConfig requestConfig = request.getConfig();
      NetworkConfig queueConfig = queue.getConfig();
      
      // uri scheme
      url.append(requestConfig.getScheme()!=null?requestConfig.getScheme().toString():queueConfig.getScheme().toString());
      // consts
      url.append("://");
      // host
      url.append(requestConfig.getHost()!=null?requestConfig.getHost():queueConfig.getHost());
      url.append(":");
      // port
      url.append(requestConfig.getPort()!=0?requestConfig.getPort():queueConfig.getPort());
      // baseurl
      if (requestConfig.getBaseUrl() != null || (queueConfig != null && queueConfig.getBaseUrl() != null)) {
        String baseUrl;
        if (requestConfig.getBaseUrl() != null) {
          baseUrl = requestConfig.getBaseUrl();
        } else {
          baseUrl = queueConfig.getBaseUrl();
        }
        // A slash is added only when missing, so both v1 and /v1 become /v1.
        if (!baseUrl.startsWith("/")) url.append("/");
        url.append(baseUrl);
      }
      // path
      url.append(request.getPath());
    
    } else {
      // uri scheme
      NetworkConfig config = queue.getConfig();
      // An Async queue, or a request without config, takes every part of the URL from the queue's
      // config.
      url.append(config.getScheme().toString());
      // consts
      url.append("://");
      // host
      url.append(config.getHost());
      url.append(":");
      // port
      url.append(config.getPort());
      // baseurl
      if (config.getBaseUrl() != null) {
        if (!config.getBaseUrl().startsWith("/")) url.append("/");
        url.append(config.getBaseUrl());
      }
      // path
      url.append(request.getPath());
    }
    
    return url.toString();
  }

  /**
   * Pairs are URL encoded in UTF-8 and sent as a form, so a=1 and b=x y give a=1&b=x+y. Empty names
   * and null values are skipped.
   */
  protected StringEntity buildPutEntity(Request request) throws UnsupportedEncodingException {
    String str = "";
    for (NameValuePair p : request.getFormParameters()) {
      if (p.getName() != null && p.getName().length() > 0 && p.getValue() != null) {
        Log.d(TAG, "PUT form parameter key " + p.getName() + ": " + p.getValue());
        // The ampersand goes only between pairs, so one pair has no separator and no valid pair
        // gives an empty body.
        if (!str.equals("")) {
          str += "&";
        }
        str += URLEncoder.encode(p.getName(), HTTP.UTF_8) + "=" + URLEncoder.encode(p.getValue(), HTTP.UTF_8);
      }
    }
    
    Log.d(TAG, "PUT entity " + str);
    
    try {
      StringEntity entity = new StringEntity(str, HTTP.UTF_8);
      // Sets application/x-www-form-urlencoded. Query, binary and file parameters are not part of
      // a PUT body.
      entity.setContentType(URLEncodedUtils.CONTENT_TYPE);
      return entity;
    } catch (UnsupportedCharsetException e) {
      // can't happen
      return null;
    }
  }
  
  protected HttpEntity buildEntity(Request request) throws UnsupportedEncodingException {
    HttpEntity entity;
    // Any file or binary part switches the whole body to multipart. Otherwise only the form
    // parameters are sent, url-encoded.
    if (request.getFileParameters().size()>0 || request.getBinaryParameters().size()>0) {
      // multipart data
      MultipartEntity multiPartEntity = new MultipartEntity(HttpMultipartMode.STRICT);

      for (NameValuePair p : request.getFormParameters()) {
        if (p.getName() != null && p.getName().length() > 0 && p.getValue() != null) {
          Log.d(TAG, "POST form parameter key " + p.getName() + ": " + p.getValue());
          // Pairs with a null or empty name or a null value are skipped, and text parts are
          // encoded as UTF-8.
          multiPartEntity.addPart(new FormBodyPart(p.getName(), new StringBody(p.getValue(), Charset.forName(HTTP.UTF_8))));
        }
      }
      
      for (NameValuePair p : request.getQueryParameters()) {
        if (p.getName() != null && p.getName().length() > 0 && p.getValue() != null) {
          Log.d(TAG, "POST string parameter key " + p.getName() + ": " + p.getValue());
          // In multipart mode, query parameters travel as extra text parts rather than in the URL.
          multiPartEntity.addPart(p.getName(), new StringBody(p.getValue(), Charset.forName(HTTP.UTF_8)));
        }
      }
      
      // add the binary parts
      for (BinaryPart bp : request.getBinaryParameters()) {
        if (bp.getName()!= null && bp.getName().length()>0 && bp.getData() != null) {
          Log.d(TAG, "POST binary multipart parameter key " + bp.getName() + ": " + bp.getData());
          multiPartEntity.addPart(bp.getName(), new ByteArrayBody(bp.getData(), bp.getContentType()));
        }
      }
      
      // add the files
      for (FileBody fp : request.getFileParameters()) {
        Log.d(TAG, "POST file multipart parameter " + fp.getFile() + ": " + fp.getFilename());
        // Each file part is named after its file name.
        multiPartEntity.addPart(fp.getFilename(), fp);
      }
      
      entity = multiPartEntity;
      
    } else {
      // form url encoded
      UrlEncodedFormEntity formUrlEncodedEntity = new UrlEncodedFormEntity(request.getFormParameters(), HTTP.UTF_8);
      // The entity holds every form pair as given. The loop below only filters what gets logged.
      for (NameValuePair p : request.getFormParameters()) {
        if (p.getName() != null && p.getName().length() > 0 && p.getValue() != null) {
          Log.d(TAG, "POST form url encoded parameter key " + p.getName() + ": " + p.getValue());
        }
      }
      entity = formUrlEncodedEntity;
    }
    return entity;
  }
  
  protected String buildQueryString(Request request) {
    // Returns an empty string when there are no query parameters. Otherwise it returns "?"
    // followed by UTF-8 url-encoded pairs, for example ?a=1&b=x+y.
    return !request.getQueryParameters().isEmpty() ? "?" + URLEncodedUtils.format(request.getQueryParameters(), HTTP.UTF_8) : "";
  }

}

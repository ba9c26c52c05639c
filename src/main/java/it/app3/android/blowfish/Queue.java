/*
 * Holds the ordered pending requests for one QueueWorker, a stopped flag and a Handler used to
 * post queue-level callbacks. The worker keeps starting RequestTasks, and each task peeks at the
 * head, runs it and then removes it. add, remove, isEmpty, stop and isStopped all share this
 * object's monitor. stop sets the flag and calls finish on every request still listed, and the
 * worker then takes no further requests.
 */
package it.app3.android.blowfish;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Queue {
  
  
  /**
   * With Sync, the worker waits for each request to finish before it starts the next one.
   */
  public static final Type DEFAULT_TYPE = Type.Sync;
  public static enum Type {Sync, Async}
  
  
  protected NetworkConfig config;
  
  protected final List<Request> requests = new ArrayList<Request>();
  
  protected Type type = DEFAULT_TYPE;
  
  protected Handler handler;
  
  protected RequestListener listener;
  
  /**
   * Nothing in this class resets the flag, so a stopped queue stays stopped.
   */
  protected final AtomicBoolean stopped = new AtomicBoolean(false);
  
  
  private Queue(Handler handler) {
    this.handler = handler;
  }
  
  public static Queue create(Handler handler) {
    // A null handler is replaced by a new Handler bound to the calling thread's Looper, so the
    // caller's thread needs a Looper.
    return new Queue(handler==null?new Handler():handler);
  }
  public NetworkConfig getConfig() {
    return this.config;
  }
  
  public synchronized void add(Request r) {
    this.requests.add(r);
  }

  public synchronized void remove(Request r) {
    this.requests.remove(r);
  }
  
  public synchronized boolean isEmpty() {
    return this.requests.isEmpty();
  }
  
  public Type getType() {
    return type;
  }
  
  public synchronized void stop() {
    this.stopped.set(true);
    for (Request r : this.requests) {
      r.finish();
    }
  }

  public synchronized boolean isStopped() {
    return this.stopped.get();
  }
  
  
  
  /**
   * Returns the head without removing it, or null when the queue is empty. RequestTask removes the
   * request only after running it.
   */
  public Request peek() {
    return this.requests.isEmpty()? null : this.requests.get(0);
  }
  
  protected void postFinished() {
    // Nothing is posted while no listener is set.
    if (listener != null) this.handler.post(new FinishRunnable(this));
  }
  protected void postError() {
    if (listener != null) this.handler.post(new StartRunnable(this));
  }
  protected void postCancelled() {
    if (listener != null) this.handler.post(new CancelRunnable(this));
  }
  
  @Override
  public String toString() {
    return "Queue [mRequests=" + requests + ", mType=" + type + ", mHandler=" + handler + ", mListener=" + listener + ", stopped=" + stopped + "]";
  }
  
}

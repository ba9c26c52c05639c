/*
 * Drains one Queue on its own thread. Each pass of the loop starts a RequestTask thread. For a
 * Sync queue the worker then waits on the latch that the task releases once it has removed its
 * request. When the loop ends, the worker removes the queue from the executor's list under that
 * list's lock.
 */
package it.app3.android.blowfish;

import android.util.Log;

import it.app3.android.blowfish.Queue.Type;

import java.util.concurrent.CountDownLatch;

class QueueWorker implements Runnable {
  
  final RequestExecutor executor;
  
  final Queue queue;
  
  QueueWorker(RequestExecutor executor, Queue queue) {
    this.executor = executor;
    this.queue = queue;
   }
  
  @Override
  public void run() {
    while (!queue.isEmpty() && !queue.isStopped()) {
      // A fresh single-count latch is made for each request, because a latch cannot be reused
      // after it reaches zero.
      final CountDownLatch latch = new CountDownLatch(1);
      new Thread(new RequestTask(this, latch)).start();
      // An Async queue does not wait here and goes straight back to the loop check.
      if (Type.Sync.equals(queue.getType())) {
        Log.d(RequestExecutor.TAG, "waiting for previous request to finish");
        try {
          latch.await();
        } catch (InterruptedException e) {
          // An interrupt ends the wait early, and the loop then checks the queue again.
          e.printStackTrace();
        }
      }
    }
    // postFinished is skipped once the queue is stopped; the queue is removed from the executor
    // either way.
    if (!queue.isStopped()) queue.postFinished();
    synchronized (executor.queues) {
      executor.queues.remove(queue);
    }
  }

}

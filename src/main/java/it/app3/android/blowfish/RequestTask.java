package it.app3.android.blowfish;

import it.app3.android.blowfish.exception.BlowFishError;

import java.util.concurrent.CountDownLatch;

class RequestTask implements Runnable {
  
  final QueueWorker worker;
  
  final CountDownLatch latch;
  
  RequestTask(QueueWorker worker, CountDownLatch latch) {
    this.worker = worker; 
    this.latch = latch;
  }
  
  @Override
  public void run() {
    // prende la prossima richiesta della queue
    final Request request = worker.queue.peek();
    
    // esegui la richiesta
    try {
      // The request is removed only after execute returns, and the latch release below is what
      // lets a Sync worker go on.
      worker.executor.execute(worker.queue, request);
    } catch (BlowFishError be) {
      worker.executor.notifyError(worker.queue, request, be);
      
      // A failed mandatory request stops the whole queue; any other failure only reports the
      // error, and the queue carries on.
      if (request.isMandatory()) {
        worker.queue.postCancelled();
        worker.queue.stop();
        // error: segnala finished
        worker.queue.postFinished();
      }
    } finally {
      // elimina la richiesta
      worker.queue.remove(request);
      // segnali che la richiesta e' terminata
      latch.countDown();
    }
  }
}

/*
 * The constructor starts count daemon threads that share one unbounded queue. addItem enqueues an
 * item, and whichever worker takes it calls dealItem, so with more than one worker, items run
 * concurrently and in no fixed order. With count 0 no item is ever handled.
 */
package cn.mitavo.jhf.gws.common.callback;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Hands each added item to one of count worker threads, which calls dealItem on it.
 */
public abstract class AsynchCallback {

    private final BlockingQueue<Object> queue = new LinkedBlockingQueue<Object>();

    public AsynchCallback(int count) {
        for (int i = 0; i < count; i++) {
            Thread worker = new Thread(() -> {
                try {
                    while (true) {
                        // Only InterruptedException is caught, so a RuntimeException thrown by
                        // dealItem ends that worker.
                        dealItem(queue.take());
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }, getClass().getSimpleName() + "-" + i);
            worker.setDaemon(true);
            worker.start();
        }
    }

    public void addItem(Object workItem) {
        queue.add(workItem);
    }

    public abstract void dealItem(Object workItem);
}

// Stand-in for the RPC framework: the thread a callback runs on, the main thread or a worker.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN, WORKER
}

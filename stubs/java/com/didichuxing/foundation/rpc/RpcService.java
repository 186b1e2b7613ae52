// Stand-in for the RPC framework: the marker of a service interface, and the callback of its requests.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {

    interface RpcCallback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}

/*
 * Stand-in for the KOP gateway client's request type, whose answer is of type V.
 */
package com.didichuxing.kop.request;

public interface Request<V> {
}

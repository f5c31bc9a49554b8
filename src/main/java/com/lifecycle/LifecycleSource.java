package com.lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * A screen whose lifecycle API streams can be bound to (the base activity and fragment are).
 */
public interface LifecycleSource<E> extends LifecycleProvider<E> {
}

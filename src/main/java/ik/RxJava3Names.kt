package ik

// The short names that the other version's billing and call files import for RxJava 3 types.
typealias l<T> = io.reactivex.rxjava3.core.Observable<T>
typealias w_2 = io.reactivex.rxjava3.core.Scheduler

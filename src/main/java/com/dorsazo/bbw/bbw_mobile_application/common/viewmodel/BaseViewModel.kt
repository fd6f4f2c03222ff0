/*
 * Base view model that gathers Rx subscriptions in one CompositeDisposable and clears them when
 * the view model is cleared.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    public override fun onCleared() {
        super.onCleared()
        // clear disposes every held subscription but leaves the container able to accept new ones.
        compositeDisposable.clear()
    }
}

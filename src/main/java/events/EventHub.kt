package events

import androidx.lifecycle.MutableLiveData

object EventHub {
    /** The ad configuration, posted again on a hot start. */
    object AdConfigEvent : MutableLiveData<Any>() {
        /**
         * postValue may run off the main thread; quick repeats keep only the last value.
         */
        fun post(value: Any) = postValue(value)
    }
}

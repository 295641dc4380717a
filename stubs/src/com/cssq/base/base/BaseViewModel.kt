/* Stand-in for the maker's base library (com.cssq.base): the ViewModel base that makes the repository
 * named by its subclass's type argument (a class with a no-argument constructor). */
package com.cssq.base.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

open class BaseViewModel<R> : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    val repository: R by lazy {
        var type: Class<*> = javaClass
        while (type.superclass != BaseViewModel::class.java) type = type.superclass
        val repositoryClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<R>
        repositoryClass.getDeclaredConstructor().newInstance()
    }
}

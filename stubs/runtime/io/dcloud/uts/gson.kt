// Stand-in for the uni-app x runtime (not the real one): the Gson type token under the name the
// app imports.
package io.dcloud.uts.gson.reflect

typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>

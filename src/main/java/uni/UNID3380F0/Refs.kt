/*
 * Keeps a reactive table from names to components and lets callers reach a component by name.
 * set(name) returns a callback that stores whatever component it receives under that name, so
 * registration must run before get, getExposed, call, callMethod, open or close can find anything;
 * until then these return null or do nothing. Registering again under the same name replaces the
 * earlier entry. open and close are shorthands that invoke methods literally named "open" and
 * "close".
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO

@Suppress("invisible_member", "invisible_reference")
open class Refs {
  open var data: UTSJSONObject = reactive(_uO() as UTSJSONObject);

  open fun set(name: String): (comp: VueComponent) -> Unit {
    return fun (comp: VueComponent){
      this.data.set(name, comp);
    }
  }
  open fun get(name: String): VueComponent? {
    val comp = this.data.get(name) as VueComponent?;
    if (isNull(comp)) {
      return null;
    }
    return comp;
  }
  @Suppress("UNCHECKED_CAST", "USELESS_CAST")
  open fun <T> getExposed(name: String, key: String): T? {
    val comp = this.get(name);
    if (isNull(comp)) {
      return null;
    }
    val exposed = comp!!.`$exposed` as Map<String, Any>;
    if (isNull(exposed)) {
      return null;
    }
    return exposed.get(key) as T?;
  }
  @Suppress("UNCHECKED_CAST", "USELESS_CAST")
  open fun <T> call(name: String, method: String, data: UTSJSONObject? = null): T? {
    val comp = this.get(name);
    if (comp != null) {
      return comp.`$callMethod`(method, data) as T?;
    }
    return null;
  }
  @Suppress("UNCHECKED_CAST", "USELESS_CAST")
  open fun callMethod(name: String, method: String, data: UTSJSONObject? = null){
    val comp = this.get(name);
    if (comp != null) {
      comp.`$callMethod`(method, data);
    }
  }
  @Suppress("UNCHECKED_CAST", "USELESS_CAST")
  open fun open(name: String, data: UTSJSONObject? = null){
    this.callMethod(name, "open", data);
  }
  open fun close(name: String){
    this.callMethod(name, "close");
  }
}

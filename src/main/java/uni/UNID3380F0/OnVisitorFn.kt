/*
 * Singleton callable with no captured state that forwards straight to
 * GenPagesUserLogin.gen_onVisitor_fn.
 */
package uni.UNID3380F0

object OnVisitorFn : ()-> Unit {
    override fun invoke() {
        return GenPagesUserLogin.gen_onVisitor_fn()
    }
}

/*
 * Stateless singleton whose invoke just calls GenPagesIndexHome.genToSearchFn.
 */
package uni.UNID3380F0

internal object ToSearchAction : Function0<Unit> {
    override fun invoke() {
        return GenPagesIndexHome.genToSearchFn()
    }
}

/*
 * Stateless singleton callback; each invocation calls GenPagesIndexBookshelf with no arguments.
 */
package uni.UNID3380F0

internal object ToSearch : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexBookshelf.`setup$lambda$44$gen_toSearch_fn`()
    }
}

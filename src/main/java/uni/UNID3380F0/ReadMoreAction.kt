/*
 * Stateless singleton that forwards a category id to GenPagesIndexHome.genReadMoreFn.
 */
package uni.UNID3380F0

internal object ReadMoreAction : Function1<String, Unit> {
    override fun invoke(categoryId: String) {
        return GenPagesIndexHome.genReadMoreFn(categoryId)
    }
}

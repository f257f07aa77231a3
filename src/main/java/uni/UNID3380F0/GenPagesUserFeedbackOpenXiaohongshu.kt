/*
 * A stateless singleton exposing gen_openXiaohongshu_fn as a no-argument callback.
 */
package uni.UNID3380F0

internal object GenPagesUserFeedbackOpenXiaohongshu: () -> Unit {
    override fun invoke() {
        GenPagesUserFeedback.gen_openXiaohongshu_fn()
    }
}

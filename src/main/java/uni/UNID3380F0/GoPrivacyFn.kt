package uni.UNID3380F0

import kotlin.reflect.KFunction

/**
 * The only captured state is openUrl; each call forwards it unchanged.
 */
class GoPrivacyFn (val openUrl: KFunction<Unit>): ()-> Unit {
    override fun invoke() {
        return GenPagesUserLogin.gen_goPrivacy_fn(this.openUrl)
    }
}

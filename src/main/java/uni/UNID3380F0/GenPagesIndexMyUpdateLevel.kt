/*
 * Forwards each level string, with the captured user, to the level update.
 */
package uni.UNID3380F0

class GenPagesIndexMyUpdateLevel(
    private val user: User
) : Function1<String, Unit> {
    override fun invoke(level: String) {
        GenPagesIndexMy.updateLevel(this.user, level);
    }
}

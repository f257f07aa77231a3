/*
 * Builds a string key from a list item and its index; it captures nothing.
 */
package uni.UNID3380F0

class SetupGetItemKey : Function2<WordCard,Number,String> {
    override fun invoke(item: WordCard, index: Number): String {
        return GenComponentsCustomSwiper.`setup$lambda$33$gen_getItemKey_fn`(item, index);
    }
}

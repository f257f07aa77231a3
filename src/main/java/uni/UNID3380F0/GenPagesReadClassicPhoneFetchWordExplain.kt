/*
 * Exposes the classic phone reader's word look-up, whose result may be null, as a function value.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSPromise

val classicPhoneFetchWordExplain: (word: String) -> UTSPromise<WordExplain?> = fun(word: String): UTSPromise<WordExplain?> {
    return GenPagesReadClassicPhone.fetchWordExplain(word);
}
;

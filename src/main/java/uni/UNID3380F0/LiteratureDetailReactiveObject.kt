/*
 * Wraps a LiteratureDetail in a reactive view for the uni-app Vue runtime, so each property
 * overridden here reads and writes the wrapped __v_raw object rather than inherited state. Getters
 * pass the raw value, along with the readonly and shallow flags, to _tRG and return what it
 * yields. Setters first ask __v_canSet, then store into the raw object and report the key with its
 * old and new values to _tRS. __v_clone builds more wrappers over the same raw object, so a change
 * made through any of them shows in all of them.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Lets this class reach runtime members that Kotlin's normal visibility rules would otherwise
 * reject.
 */
@Suppress("invisible_member", "invisible_reference")
public class LiteratureDetailReactiveObject: LiteratureDetail, IUTSReactive<LiteratureDetail> {
    /**
     * The wrapped object that holds the real data; all property accessors below go through it, and
     * clones share it.
     */
    override var __v_raw: LiteratureDetail
    /**
     * This flag and the shallow flag are passed unchanged to _tRG on every read, so they shape
     * what a getter returns.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The base constructor receives the raw object's current values, but later reads and writes go
     * through the overridden accessors to __v_raw.
     */
    public constructor(__v_raw: LiteratureDetail, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.id, __v_raw.coverUrl, __v_raw.titleEN, __v_raw.titleCN, __v_raw.author, __v_raw.desc, __v_raw.categories, __v_raw.lexile, __v_raw.wordCount, __v_raw.level, __v_raw.authorIntroduction, __v_raw.backgroundColor, __v_raw.isFavorite) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Uses the IUTSReactive implementation rather than any LiteratureDetail version; the same
     * choice is made for both log methods below.
     */
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * Only the flags differ from this wrapper; the raw object is passed as is, so no data is
     * copied.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LiteratureDetailReactiveObject {
        return LiteratureDetailReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var id: String
        get() {
            // The result comes from _tRG, not straight from the field, so it may not be the bare
            // raw value when the flags call for other handling.
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // If the write is refused, the method returns quietly: the raw field keeps its value
            // and _tRS is never called.
            if (!__v_canSet("id")) {
                return;
            }
            // The old value must be read before the write below, or _tRS would receive the new
            // value twice.
            var id = __v_raw.id;
            __v_raw.id = value;
            _tRS(__v_raw, "id", id, value);
        }
    override var coverUrl: String
        get() {
            return _tRG(this.__v_raw, "coverUrl", this.__v_raw.coverUrl, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("coverUrl")) {
                return;
            }
            var coverUrl = __v_raw.coverUrl;
            __v_raw.coverUrl = value;
            _tRS(__v_raw, "coverUrl", coverUrl, value);
        }
    override var titleEN: String
        get() {
            return _tRG(this.__v_raw, "titleEN", this.__v_raw.titleEN, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("titleEN")) {
                return;
            }
            var titleEN = __v_raw.titleEN;
            __v_raw.titleEN = value;
            _tRS(__v_raw, "titleEN", titleEN, value);
        }
    override var titleCN: String
        get() {
            return _tRG(this.__v_raw, "titleCN", this.__v_raw.titleCN, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("titleCN")) {
                return;
            }
            var titleCN = __v_raw.titleCN;
            __v_raw.titleCN = value;
            _tRS(__v_raw, "titleCN", titleCN, value);
        }
    override var author: String
        get() {
            return _tRG(this.__v_raw, "author", this.__v_raw.author, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("author")) {
                return;
            }
            var author = __v_raw.author;
            __v_raw.author = value;
            _tRS(__v_raw, "author", author, value);
        }
    override var desc: String
        get() {
            return _tRG(this.__v_raw, "desc", this.__v_raw.desc, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("desc")) {
                return;
            }
            var desc = __v_raw.desc;
            __v_raw.desc = value;
            _tRS(__v_raw, "desc", desc, value);
        }
    /**
     * The only nullable property here; null is stored and reported like any other value.
     */
    override var categories: UTSArray<String>?
        get() {
            return _tRG(this.__v_raw, "categories", this.__v_raw.categories, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("categories")) {
                return;
            }
            var categories = __v_raw.categories;
            __v_raw.categories = value;
            _tRS(__v_raw, "categories", categories, value);
        }
    override var lexile: Number
        get() {
            return _tRG(this.__v_raw, "lexile", this.__v_raw.lexile, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("lexile")) {
                return;
            }
            // For example, changing lexile from 800 to 950 captures 800 here, writes 950, then
            // calls _tRS(raw, "lexile", 800, 950).
            var lexile = __v_raw.lexile;
            __v_raw.lexile = value;
            _tRS(__v_raw, "lexile", lexile, value);
        }
    override var wordCount: Number
        get() {
            return _tRG(this.__v_raw, "wordCount", this.__v_raw.wordCount, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("wordCount")) {
                return;
            }
            var wordCount = __v_raw.wordCount;
            __v_raw.wordCount = value;
            _tRS(__v_raw, "wordCount", wordCount, value);
        }
    override var level: String
        get() {
            return _tRG(this.__v_raw, "level", this.__v_raw.level, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("level")) {
                return;
            }
            var level = __v_raw.level;
            __v_raw.level = value;
            _tRS(__v_raw, "level", level, value);
        }
    override var authorIntroduction: String
        get() {
            return _tRG(this.__v_raw, "authorIntroduction", this.__v_raw.authorIntroduction, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("authorIntroduction")) {
                return;
            }
            var authorIntroduction = __v_raw.authorIntroduction;
            __v_raw.authorIntroduction = value;
            _tRS(__v_raw, "authorIntroduction", authorIntroduction, value);
        }
    override var backgroundColor: String
        get() {
            return _tRG(this.__v_raw, "backgroundColor", this.__v_raw.backgroundColor, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("backgroundColor")) {
                return;
            }
            var backgroundColor = __v_raw.backgroundColor;
            __v_raw.backgroundColor = value;
            _tRS(__v_raw, "backgroundColor", backgroundColor, value);
        }
    override var isFavorite: Boolean
        get() {
            return _tRG(this.__v_raw, "isFavorite", this.__v_raw.isFavorite, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!__v_canSet("isFavorite")) {
                return;
            }
            // The same order applies to this Boolean: the old flag is kept so _tRS sees both
            // states.
            var isFavorite = __v_raw.isFavorite;
            __v_raw.isFavorite = value;
            _tRS(__v_raw, "isFavorite", isFavorite, value);
        }
}

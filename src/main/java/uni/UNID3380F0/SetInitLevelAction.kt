/*
 * Holds a Refs instance and passes it to GenPagesIndexHome.genSetInitLevelFn on invoke.
 */
package uni.UNID3380F0

internal class SetInitLevelAction : Function0<Unit> {
    private val refs: Refs
    constructor(refs: Refs){
        this.refs = refs
    }
    override fun invoke() {
        return GenPagesIndexHome.genSetInitLevelFn(refs)
    }
}

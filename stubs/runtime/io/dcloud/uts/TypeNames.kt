// Stand-in for the uni-app x runtime (not the real one): the UTS type names `number` and `string`
// that some of the app's data types were generated with.
package io.dcloud.uts

typealias number = Number
typealias string = String

/*
 * Fetches all quiz types without parameters and stores them in quizTypeList. Each entry also gets
 * an originCount equal to its count at load time.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.globalError

// ---------------------- API请求方法 ----------------------
suspend fun fetchQuizType(quizTypeList: Ref<UTSArray<QuizTypeWithOrigin>>) {
    try {
        // A null response leaves quizTypeList as it was.
        val data = await(request(RequestOptions__1(url = "/api/Quiz/QuizType", method = "GET")))
        if (data != null) {
            val text = JSON.stringify(data)
            // 解析失败时错误记入 globalError，结果为 null
            globalError.put(Thread.currentThread().name, null)
            val types: UTSArray<QuizType>? = try {
                JSON.cacheParseGson.fromJson<UTSArray<QuizType>>(text, ParseQuizTypeArrayType().type)
            } catch (e: Exception) {
                globalError.put(Thread.currentThread().name, e)
                null
            }
            // A parse failure keeps the old list, while a request error empties it.
            if (types != null) {
                // For example, a type with count 5 becomes an entry with count 5 and originCount
                // 5.
                quizTypeList.value = types.map<QuizTypeWithOrigin>(fun(type): QuizTypeWithOrigin {
                    return QuizTypeWithOrigin(type = type.type, typeName = type.typeName, count = type.count, originCount = type.count)
                }
                )
            }
        }
    }
     catch (e: Throwable) {
        console.error("获取题型强度数据失败:", e)
        quizTypeList.value = UTSArray<QuizTypeWithOrigin>()
    }
}

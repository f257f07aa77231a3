/*
 * Lowers a quiz type's weight on the server by one and mirrors the change in the passed object,
 * with a toast for success or failure.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// 【减弱题型处理函数】次数为0则不操作，
suspend fun handleDecreaseQuizType(
  quizType: QuizTypeWithOrigin
): Unit {
  // A count of zero or below returns silently, with no request and no toast.
  if (quizType.count <= 0) {
    return
  }
  try { // call API, 次数减一
    await(
      request(
		    RequestOptions__1(
		      url = "/api/Quiz/DeleteQuizType",
		      method = "GET",
		      data = _uO(
		        "quizType" to quizType.type
		      )
		    )
		  )
    )
	  // Update UI
	  quizType.count = quizType.count - 1
    // originCount is set to match the new count only after a successful call, so an exception
    // leaves both fields unchanged.
    quizType.originCount = quizType.count
	  showToast(ShowToastOptions(
	    title = "调节成功",  
	    icon = "none",
	  ))
  } catch (error: Throwable) {
    console.error("减弱题型失败:", error)
	  showToast(ShowToastOptions(
	    title = "调节失败",  
	    icon = "none",
	  ))
  }
}

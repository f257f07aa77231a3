/*
 * Raises a quiz type's weight on the server by one, capped at a count of 3, and on success updates
 * count and originCount together.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// 【增强题型处理函数】次数为3则不操作，
suspend fun handleIncreaseQuizType(
  quizType: QuizTypeWithOrigin
): Unit {
  // At a count of 3 or above it returns with no request or toast; for example, a count of 2 is
  // sent and becomes 3.
  if (quizType.count >= 3) {
    return
  }
  try { // call API
    await(
      request(
		    RequestOptions__1(
		      url = "/api/Quiz/AddQuizType",
		      method = "GET",
		      data = _uO(
		        "quizType" to quizType.type
		      )
		    )
		  )
    )
	  // Update UI
	  quizType.count = quizType.count + 1
    quizType.originCount = quizType.count
	  showToast(ShowToastOptions(
	    title = "调节成功",  
	    icon = "none",
	  ))
  } catch (error: Throwable) {
    console.error("增强题型失败:", error)
	  showToast(ShowToastOptions(
	    title = "调节失败",  
	    icon = "none",
	  ))
  }
}

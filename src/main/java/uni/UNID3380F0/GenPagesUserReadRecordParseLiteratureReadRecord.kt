package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

// Carries the generic type LiteratureReadRecord for JSON parsing
class GenPagesUserReadRecordParseLiteratureReadRecord: TypeToken<LiteratureReadRecord>()

package app.list.state

//列表数据的 UI 状态
data class ListDataUiState<T>(
    //是否请求成功
    val isSuccess: Boolean,
    //异常消息
    val errMessage: String = "",
    //是否是刷新数据
    val isRefresh: Boolean = false,
    //通用空界面显示
    val isEmpty: Boolean = false,
    //是否有更多数据
    val hasMore: Boolean = false,
    //当前集合中是否为空
    val isFirstEmpty: Boolean = false,
    //返回的列表数据
    val listData: ArrayList<T> = arrayListOf()
)

package callbacks

typealias ResultCallback = A5.ResultCallback

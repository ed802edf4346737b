package drarilix

/** Hands a card call's result to the payment view model. */
typealias DrariLixCallback = app.drarilix.CardActionLambda

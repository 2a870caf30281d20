// The page side of the web container's JS bridge (tbs/DWebView, TMFWebManager loads it into each page when it has loaded).
// A page calls TMFJSBridge.invoke(funcName, params, callback): the call reaches JsInterface.onInvoke as
// "#js_invoke#" + {funcName, paramStr, callbackId}, the native JsApi of that name answers through
// handleMessageFromTcs('onCallback', {callbackId, ret, errMsg, ...data}). TMFJSBridge.on(name, listener) hears the
// container's events (handleMessageFromTcs(name, data), e.g. 'containerAppear'); 'sys:init' marks the bridge ready
// and fires the document event 'TMFJSBridgeReady'.
(function () {
    if (window.TMFJSBridge) return;
    var callbacks = {}, listeners = {}, nextId = 1;
    window.TMFJSBridge = {
        invoke: function (funcName, params, callback) {
            var id = nextId++;
            if (callback) callbacks[id] = callback;
            var call = {funcName: funcName, paramStr: params == null ? null : JSON.stringify(params), callbackId: id};
            window.JsInterface.onInvoke('#js_invoke#' + JSON.stringify(call));
        },
        on: function (name, listener) {
            (listeners[name] = listeners[name] || []).push(listener);
            window.JsInterface.onInvoke('#js_on#' + JSON.stringify({eventName: name}));
        }
    };
    window.handleMessageFromTcs = function (name, data) {
        if (name === 'onCallback') {
            var callback = callbacks[data.callbackId];
            delete callbacks[data.callbackId];
            if (callback) callback(data);
        } else if (name === 'sys:init') {
            document.dispatchEvent(new Event('TMFJSBridgeReady'));
        } else {
            (listeners[name] || []).forEach(function (listener) { listener(data); });
        }
    };
})();

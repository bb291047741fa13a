/* Действия на страницах приложения. */
var pb = pb || {};
/* После каждого запроса: заголовок вкладки браузера - заголовок окна приложения. */
pb.everyRequestActions = function () {
    var header = document.getElementById('mainForm:tabHeader');
    if (header) {
        document.title = header.textContent;
    }
};

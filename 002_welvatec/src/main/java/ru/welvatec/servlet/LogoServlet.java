package ru.welvatec.servlet;

import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryService;

/**
 * Отдает файл логотипа или иконки сайта по пути из общих настроек. Отдаются только файлы, путь к
 * которым задан в одной из этих настроек.
 */
@WebServlet("/logo")
public class LogoServlet extends HttpServlet {
	private static final String PARAM = "path";
	private static final String FAVICON_SETTING = "PATH_FAVICON";
	private static final String DEFAULT_FAVICON = "/resources/svg/favicon.svg";
	private static final List<String> SETTINGS = List.of("PATH_LOGO", "PATH_LOGO_DARK", "PATH_LOGO_MAIN_PAGE",
			"PATH_LOGO_MAIN_PAGE_DARK", FAVICON_SETTING);

	/** Адрес (от корня приложения), по которому сервлет отдает файл. */
	public static String formSrc(String path) {
		return "/logo?" + PARAM + "=" + URLEncoder.encode(path, StandardCharsets.UTF_8);
	}

	/** Адрес иконки сайта: файл из настройки PATH_FAVICON или встроенная иконка. */
	public static String obtainUrlFavicon() {
		String path = GlossaryService.obtainGeneralOptionVal(FAVICON_SETTING);
		return StringUtils.isNotBlank(path) ? formSrc(path) : DEFAULT_FAVICON;
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String path = req.getParameter(PARAM);
		boolean configured = path != null
				&& SETTINGS.stream().anyMatch(s -> path.equals(GlossaryService.obtainGeneralOptionVal(s)));
		Path file = configured ? Paths.get(path) : null;
		if (file == null || !Files.isRegularFile(file)) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		String type = getServletContext().getMimeType(file.getFileName().toString());
		resp.setContentType(type == null ? "application/octet-stream" : type);
		resp.setContentLengthLong(Files.size(file));
		Files.copy(file, resp.getOutputStream());
	}
}
